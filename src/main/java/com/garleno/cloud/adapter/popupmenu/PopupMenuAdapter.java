/*
 * Backs a checkable popup list. Each row shows an item's label from its string resource and a
 * check box that is ticked only for the item held as the current value. A row is inflated once and
 * its holder is kept in the view's tag, so recycled views reuse that holder. When a listener is
 * set, clicking a row or its check box makes that item the current value and passes it to the
 * listener.
 */
package com.garleno.cloud.adapter.popupmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class PopupMenuAdapter<T extends PopupMenuItem> extends ArrayAdapter<T> {

  private final LayoutInflater inflater;

  private Context context;

  /**
   * Compared by reference in populate, so only this exact instance shows as checked.
   */
  private T currentValue;

  private OnMenuItemClickListener<T> onMenuItemClickListener;

  public PopupMenuAdapter(Context context, T currentValue) {
    // This ArrayAdapter constructor takes no list, so the adapter starts empty and items must be
    // added through ArrayAdapter's own methods.
    super(context, R.layout.popup_menu_checkable_item);
    this.context = context;
    this.currentValue = currentValue;
    inflater = LayoutInflater.from(context);
  }

  public void setOnMenuItemClickListener(OnMenuItemClickListener<T> onMenuItemClickListener) {
    this.onMenuItemClickListener = onMenuItemClickListener;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PopupMenuViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.popup_menu_checkable_item, parent, false);
      holder = new PopupMenuViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (PopupMenuViewHolder) convertView.getTag();
    }

    //noinspection unchecked
    holder.populate(getItem(position));

    return convertView;
  }

  public class PopupMenuViewHolder<V> {

    @BindView(R.id.name_text_view)
    TextView widgetTypeNameTextView;

    @BindView(R.id.item_check_box)
    CheckBox checkBox;

    private View container;

    public PopupMenuViewHolder(View layout) {
      ButterKnife.bind(this, layout);
      this.container = layout;
    }

    public void populate(final T menuItem) {
      int nameResId = menuItem.getHumanReadableNameResId();
      widgetTypeNameTextView.setText(context.getString(nameResId));
      checkBox.setChecked(menuItem == currentValue);
      View.OnClickListener listener = view -> {
        if (onMenuItemClickListener != null) {
          // Stored before the callback, so the listener already sees the new value. Other rows'
          // check boxes change only when getView runs for them again.
          currentValue = menuItem;
          onMenuItemClickListener.onMenuItemClick(menuItem);
        }
      };
      checkBox.setOnClickListener(listener);
      container.setOnClickListener(listener);
    }
  }

  public void setCurrentValue(T currentValue) {
    this.currentValue = currentValue;
  }

  public interface OnMenuItemClickListener<T> {
    void onMenuItemClick(T menuItem);
  }
}
