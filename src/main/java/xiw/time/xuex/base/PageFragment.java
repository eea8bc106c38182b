/*
 * Builds each main-screen page's view: it inflates getLayoutId, binds the annotated views and then
 * calls initView, so initView always sees bound views. The binding lives from onCreateView to
 * onDestroyView and is released there. Bound fields must not be used after the view is destroyed.
 */
package xiw.time.xuex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the main screen: inflates getLayoutId, binds its views and runs initView.
 */
public abstract class PageFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
