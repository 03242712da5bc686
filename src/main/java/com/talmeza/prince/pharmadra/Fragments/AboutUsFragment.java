/*
 * Shows an about screen: it inflates the layout, appends a tappable privacy-policy link to one
 * text view, then asynchronously requests blog entry "1" through the helper's API service and
 * renders the first entry's message as HTML in the other text view. The helper's progress
 * indicator is started before the request and ended on each callback path, so the message text
 * arrives after onCreateView has returned.
 */
package com.talmeza.prince.pharmadra.Fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talmeza.prince.pharmadra.Model.Blog.Blog;
import com.talmeza.prince.pharmadra.Model.Blog.BlogResponse;
import com.talmeza.prince.pharmadra.Presenter.ShopsPresenter;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {
    private GeneralHelper generalHelper;
    private ShopsPresenter shopsPresenter;
    private TextView mMessageTV;
    private TextView mPolicyTV;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this,view);
        // Must run before getBlog, which uses generalHelper and mMessageTV set here.
        initialize(view);
        getBlog();
        return view;
    }

    public void initialize(View view) {
        generalHelper = new GeneralHelper(getContext());
        mMessageTV = view.findViewById(R.id.tv_message);
        mPolicyTV = view.findViewById(R.id.tv_policy);
        // The anchor becomes a URL span appended after any text the layout already put in the
        // view.
        mPolicyTV.append(Html.fromHtml("<a href=http://drugstore.example/privacy.html> Privacy Policy</a>.\n"));

        // Without LinkMovementMethod the link still shows, but taps on it are ignored.
        mPolicyTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getBlog() {
        generalHelper.startProgress();
        Call<BlogResponse> call = generalHelper.getApiService()
                .getBlog("1");
        call.enqueue(new Callback<BlogResponse>() {
            @Override
            public void onResponse(Call<BlogResponse> call, Response<BlogResponse> response) {
                // Any status other than 200 ends the progress, shows a toast while the fragment is
                // still attached, and leaves the body unread.
                if (response.code()!=200){
                    generalHelper.endProgress();
                    if (getContext() != null) Toast.makeText(getContext(),"Response failed",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a 200 response reaches here; a false success flag or an empty list leaves
                // mMessageTV unchanged, yet progress still ends below.
                BlogResponse blogResponse = response.body();
                if (blogResponse.getSuccess()){
                    List<Blog> blog = blogResponse.getBlog();
                    if (blog.size()>0){
                        // Only the first entry is shown; any others are ignored.
                        String message = blog.get(0).getMessage();
                        // API 24 and up take the flags overload; older devices use the
                        // one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mMessageTV.setText(Html.fromHtml(message,Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            mMessageTV.setText(Html.fromHtml(message));
                        }
                    }
                }
                generalHelper.endProgress();
            }
            @Override
            public void onFailure(Call<BlogResponse> call, Throwable t) {
                // Any exception thrown while ending progress or showing the toast is swallowed, so
                // a failure callback is silent if either step fails.
                try {
                    generalHelper.endProgress();
                    Toast.makeText(getContext(),"Connected to server failed",Toast.LENGTH_SHORT).show();
                } catch (Exception exp){
                }
            }
        });
    }

}
