/*
 * Binds the custom_question layout to one Question and writes its question text into tvQuestion. A
 * long of dirty bits tracks pending work: setQuestion sets 0x1, invalidateAll sets 0x2, and
 * executeBindings, which the data-binding framework runs after requestRebind, takes and clears the
 * bits under a lock before it writes the text. A binding is created through inflate or bind, and
 * bind first checks the root view's tag. The constructor maps the views into fields and
 * invalidates, so the first pass writes tvQuestion. The two buttons are only exposed as fields;
 * nothing here binds them.
 */
package com.talmeza.prince.pharmadra.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talmeza.prince.pharmadra.BR;
import com.talmeza.prince.pharmadra.Model.Question.Question;
import com.talmeza.prince.pharmadra.R;

public class CustomQuestionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, keyed by resource id to their slot in
        // the bindings array. Slots 0 and 1, the root card and tvQuestion, are found by layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_yes, 2);
        sViewsWithIds.put(R.id.button_no, 3);
    }
    // views
    @NonNull
    public final Button buttonNo;
    @NonNull
    public final Button buttonYes;
    @NonNull
    public final CardView cardviewShops;
    @NonNull
    public final TextView tvQuestion;
    // variables
    @Nullable
    private Question mQuestion;

    public CustomQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 4-slot array: 0 is the root card, 1 is tvQuestion, and 2 and 3 are
        // the yes and no buttons taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonNo = (Button) bindings[3];
        this.buttonYes = (Button) bindings[2];
        this.cardviewShops = (CardView) bindings[0];
        // The layout tags bound views so that mapBindings can find them, and the tag is cleared
        // once the view is captured.
        this.cardviewShops.setTag(null);
        this.tvQuestion = (TextView) bindings[1];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes tvQuestion even if
        // setQuestion is never called, leaving the text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because executeBindings treats either bit the same
                // way, so a full rebind also covers any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. There are no included layouts to
            // consult, since sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the question variable returns false, so the caller knows nothing
        // was set.
        if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. This makes them 0x3, and the
            // next pass still writes the text only once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset inside the lock, so a setQuestion that arrives
        // mid-pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionQuestion = null;
        com.talmeza.prince.pharmadra.Model.Question.Question question = mQuestion;

        // Either bit (mask 0x3) forces a recompute. With a null question the string stays null and
        // the TextView is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (question != null) {
                    // read question.question
                    questionQuestion = question.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, questionQuestion);
        }
    }

    @NonNull
    public static CustomQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the parent's layout params and the attach flag are
        // honoured.
        return DataBindingUtil.inflate(inflater, R.layout.custom_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached
        // anywhere.
        return bind(inflater.inflate(R.layout.custom_question, null, false), bindingComponent);
    }

    @NonNull
    public static CustomQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries the custom_question layout tag; any other view,
        // including one with no tag, throws.
        if (!"layout/custom_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomQuestionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
}
