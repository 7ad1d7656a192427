/*
 * Gives typed access to the four required children of the b80_cell_list layout, a ConstraintLayout
 * root with three text views and one editable field. inflate builds the layout and passes it to
 * bind, which looks each child up by id and throws if any is absent.
 */
package com.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.isdlink.R;

public final class B80CellListBinding
  implements ViewBinding
{
  private final ConstraintLayout rootView;
  public final TextView cell;
  public final TextView serialNumber;
  public final EditText value;
  public final TextView voltage;
  
  private B80CellListBinding(ConstraintLayout rootView, TextView cell, TextView serialNumber, EditText value, TextView voltage)
  {
    this.rootView = rootView;
    this.cell = cell;
    this.serialNumber = serialNumber;
    this.value = value;
    this.voltage = voltage;
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
  
  public static B80CellListBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static B80CellListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The parent is passed with attachToRoot false so its layout params apply, and the view is
    // added only when asked. attachToParent true with a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.b80_cell_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  public static B80CellListBinding bind(View rootView)
  {
    // id always holds the id being looked up, so the message names the first missing view. If
    // serial_number is absent, for example, id is still R.id.serial_number when the throw runs.
    int id = R.id.cell;
    TextView cellView = (TextView)ViewBindings.findChildViewById(rootView, R.id.cell);
    if (cellView != null)
    {
      id = R.id.serial_number;
      TextView serialNumberView = (TextView)ViewBindings.findChildViewById(rootView, R.id.serial_number);
      if (serialNumberView != null)
      {
        id = R.id.value;
        EditText valueText = (EditText)ViewBindings.findChildViewById(rootView, R.id.value);
        if (valueText != null)
        {
          id = R.id.voltage;
          TextView voltageView = (TextView)ViewBindings.findChildViewById(rootView, R.id.voltage);
          if (voltageView != null) {
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new B80CellListBinding((ConstraintLayout)rootView, cellView, serialNumberView, valueText, voltageView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
