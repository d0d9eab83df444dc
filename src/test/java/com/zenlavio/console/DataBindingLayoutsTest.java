package com.zenlavio.console;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every layout the app's mapper names inflates, through DataBindingUtil, to a binding with its views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @org.junit.After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        for (String qualifiers : new String[] {"port", "land"}) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_500);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
                int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
                String name = context.getResources().getResourceEntryName(layoutId) + " (" + qualifiers + ")";
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                assertNotNull(name, binding);
                for (Field field : binding.getClass().getFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
