/*
 * Declares the check box view and the item and title variables of a check box layout binding;
 * subclasses implement the setters. inflate builds the binding from the simple check box layout
 * resource.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.model3.Checkable;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    // variables
    public Checkable mItem;
    public String mTitle;
    // views
    public final AppCompatCheckBox checkBox;

    static {
        DEFAULT_STATE = 0;
    }

    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatCheckBox CheckBox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = CheckBox;
    }
    public abstract void setItem(Checkable Item);
    public abstract void setTitle(String Title);

    /**
     * The result is cast, so the layout must be bound by a CheckBoxBinding subclass;
     * attachToParent decides whether the inflated root is added to parent.
     */
    public static CheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CheckBoxBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.simple_check_box_layout, parent, attachToParent, null);
    }
}
