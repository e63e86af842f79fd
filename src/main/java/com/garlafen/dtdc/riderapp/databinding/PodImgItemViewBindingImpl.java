/*
 * Implements the pod image item binding with a dirty-bit scheme. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings later copies and clears the
 * bits under the lock and updates only the views whose inputs changed. The bits are 0x1 isAddIcon,
 * 0x2 onDelete, 0x4 imageUri, 0x8 onView, and 0x10 for a full refresh from invalidateAll. Clicks
 * on the three image views go through OnClickListener objects tagged 1, 2 and 3 into
 * _internalCallbackOnClick, which reads the callback fields at click time, so changing onDelete or
 * onView needs no view update.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PodImgItemViewBindingImpl extends PodImgItemViewBinding implements com.garlafen.dtdc.riderapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Listener mCallback13 carries id 1 for the preview image, mCallback14 id 2 for the delete
     * icon and mCallback15 id 3 for the eye icon; these ids select the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public PodImgItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: slot 0 is the root card and slots 1 to 3 are the image
        // views; with no id table, every view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PodImgItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags after mapping removes the binding markers from the child views;
        // setRootTag then ties the root back to this binding.
        this.ivClickedImagePrev.setTag(null);
        this.ivDelete.setTag(null);
        this.ivEyeIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.garlafen.dtdc.riderapp.generated.callback.OnClickListener(this, 1);
        // invalidateAll has to run after the listeners exist, because the first executeBindings
        // attaches them under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // full-refresh bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell nothing was set; each id matches
        // the one its setter passes to notifyPropertyChanged, and a value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setIsAddIcon((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setOnDelete((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (20 == variableId) {
            setImageUri((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setOnView((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the executeBindings that follows reads the
     * new value; the bit update is synchronized with the copy-and-clear in executeBindings.
     */
    public void setIsAddIcon(@Nullable java.lang.Boolean IsAddIcon) {
        this.mIsAddIcon = IsAddIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setOnDelete(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDelete) {
        this.mOnDelete = OnDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setImageUri(@Nullable java.lang.String ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setOnView(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnView) {
        this.mOnView = OnView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so no observable is tracked as a local field and no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // the update sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAddIcon = mIsAddIcon;
        kotlin.jvm.functions.Function0<kotlin.Unit> onDelete = mOnDelete;
        java.lang.String imageUri = mImageUri;
        kotlin.jvm.functions.Function0<kotlin.Unit> onView = mOnView;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAddIcon = false;

        // Example: isAddIcon null or false unboxes to false and is negated to true, so both icons
        // get setVisibility(true); Boolean.TRUE gives false.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAddIcon)
                    androidxDatabindingViewDataBindingSafeUnboxIsAddIcon = androidx.databinding.ViewDataBinding.safeUnbox(isAddIcon);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isAddIcon)
                    androidxDatabindingViewDataBindingSafeUnboxIsAddIcon = !androidxDatabindingViewDataBindingSafeUnboxIsAddIcon;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.garlafen.payment.ext.BindingAdaptersKt.setVisibility(this.ivDelete, androidxDatabindingViewDataBindingSafeUnboxIsAddIcon);
            com.garlafen.payment.ext.BindingAdaptersKt.setVisibility(this.ivEyeIcon, androidxDatabindingViewDataBindingSafeUnboxIsAddIcon);
        }
        // Listeners are attached only on a full refresh (0x10), since they read the callbacks
        // lazily and never need replacing.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClickedImagePrev.setOnClickListener(mCallback13);
            this.ivDelete.setOnClickListener(mCallback14);
            this.ivEyeIcon.setOnClickListener(mCallback15);
        }
        // Mask 0x14 covers an imageUri change (0x4) or a full refresh; a null URI is passed to
        // setImage unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            com.garlafen.dtdc.riderapp.utils.BindingAdapterKt.setImage(this.ivClickedImagePrev, imageUri);
        }
    }

    /**
     * sourceId comes from whichever listener fired; the callbacks are copied to locals first, so a
     * setter that runs meanwhile cannot turn one null between the check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onView != null
        boolean onViewJavaLangObjectNull = false;
        // onDelete
        kotlin.jvm.functions.Function0<kotlin.Unit> onDelete = mOnDelete;
        // onDelete != null
        boolean onDeleteJavaLangObjectNull = false;
        // onView
        kotlin.jvm.functions.Function0<kotlin.Unit> onView = mOnView;



        switch(sourceId) {
            case 2: {
                // onDelete != null
                onDeleteJavaLangObjectNull = (onDelete) != (null);
                if (onDeleteJavaLangObjectNull) {



                    onDelete.invoke();
                }
                break;
            }
            case 3: {
                // onView != null
                onViewJavaLangObjectNull = (onView) != (null);
                if (onViewJavaLangObjectNull) {



                    onView.invoke();
                }
                break;
            }
            // Tapping the preview image runs the same onView callback as the eye icon; with a null
            // callback the tap does nothing.
            case 1: {
                // onView != null
                onViewJavaLangObjectNull = (onView) != (null);
                if (onViewJavaLangObjectNull) {



                    onView.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
