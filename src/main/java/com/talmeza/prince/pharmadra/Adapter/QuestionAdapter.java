/*
 * Lists yes/no questions in a RecyclerView and posts each answer for the shop held in
 * HomeFragment.mShopId. Tapping Yes or No enqueues an insert call with answer 1 or 0 and removes
 * the question from the list at once. On a 200 reply whose body reports success, GeneralHelper
 * shows the success message and puts a new HomeFragment on the given activity. GeneralHelper's
 * progress display brackets each call.
 */
package com.talmeza.prince.pharmadra.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.Model.GeneralResponse;
import com.talmeza.prince.pharmadra.Model.Question.Question;
import com.talmeza.prince.pharmadra.R;
import com.talmeza.prince.pharmadra.Services.ApiService;
import com.talmeza.prince.pharmadra.Utils.GeneralHelper;
import com.talmeza.prince.pharmadra.databinding.CustomQuestionBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionAdapterViewHolder> {

    private static final String TAG = "QuestionAdapter";
    private List<Question> mList;
    private Context mContext;
    private ApiService apiService;
    private GeneralHelper generalHelper;
    /**
     * Activity handed to GeneralHelper.setFragment after a successful answer. It is kept separate
     * from mContext, which is only used to build GeneralHelper.
     */
    FragmentActivity mActivity;


    public QuestionAdapter(Context mContext, List<Question> questionList, FragmentActivity activity) {
        mList = questionList;
        mActivity = activity;
        this.mContext = mContext;
        generalHelper = new GeneralHelper(mContext);
    }

    @NonNull
    @Override
    public QuestionAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.custom_question, parent, false);
        return new QuestionAdapterViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAdapterViewHolder holder, final int position) {
        // The binding that DataBindingUtil attached at inflation is fetched back from the row's
        // root view.
        CustomQuestionBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.setQuestion(mList.get(position));
        binding.executePendingBindings();
        // The id is read at bind time, so a click sends the id of the question this row showed
        // when it was last bound.
        final int id = mList.get(position).getId();
        binding.buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes is sent as answer 1. The row is then removed and the list redrawn before any
                // reply arrives.
                insertQuestion(id, 1);
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        binding.buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No takes the same path with answer 0.
                insertQuestion(id, 0);
                mList.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    private void insertQuestion(int id, int answer) {
        generalHelper.startProgress();
        // The shop id, question id and answer all go to the API as strings. HomeFragment.mShopId
        // is read at the moment the call is made.
        generalHelper.getApiService().insertQuestion(HomeFragment.mShopId, String.valueOf(id), String.valueOf(answer)).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                // Any status other than 200 counts as failure and its status line is logged.
                // Progress is ended on every path.
                if (response.code() != 200) {
                    generalHelper.endProgress();
                    generalHelper.onFailed();
                    Log.w(TAG, response.toString());
                    return;
                }
                if (response.body().getSuccess()) {
                    generalHelper.onSuccess();
                    // Only a successful answer reloads the home screen; on failure the current
                    // screen stays in place.
                    generalHelper.setFragment(new HomeFragment(), mActivity);
                } else {
                    generalHelper.onFailed();
                }
                generalHelper.endProgress();
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                generalHelper.onNetworkConnectionFailed();
                generalHelper.endProgress();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class QuestionAdapterViewHolder extends RecyclerView.ViewHolder {

        public QuestionAdapterViewHolder(View itemView) {
            super(itemView);
        }

    }
}
