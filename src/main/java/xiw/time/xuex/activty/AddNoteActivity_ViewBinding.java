/*
 * Binds AddNoteActivity's four view fields by id under the given root and routes clicks on the
 * addImg view to target.onClick. It uses a DebouncingOnClickListener, which drops rapid repeated
 * clicks. unbind nulls the field references but leaves the addImg listener attached, and a second
 * unbind throws IllegalStateException.
 */
package xiw.time.xuex.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xiw.time.xuex.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
    private AddNoteActivity target;

    public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        Utils.findRequiredView(source, R.id.addImg, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor argument, not the field that unbind sets
                // to null.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.input = null;
        target.list = null;
        target.bannerView = null;
    }
}
