/*
 * requestAction runs handleAction at once with nothing in between, so every page pick reaches the
 * subclass's handleAction directly.
 */
package xiw.time.xuex.base;

/**
 * A page whose picks go through requestAction, which hands them on to the page's handleAction.
 */
public abstract class BaseFragment extends PageFragment {

    protected void requestAction() {
        handleAction();
    }

    protected abstract void handleAction();
}
