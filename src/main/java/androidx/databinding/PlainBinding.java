package androidx.databinding;

import android.view.View;

/**
 * Shared part of the hand-written bindings (no data-binding compiler is served): layouts whose
 * only variable is onClickListener, set on the views that the screen's onClickCallback handles.
 */
public abstract class PlainBinding extends ViewDataBinding {
    private final View[] clickViews;

    protected PlainBinding(View root, View... clickViews) {
        super((Object) null, root, 0);
        this.clickViews = clickViews;
        setRootTag(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
