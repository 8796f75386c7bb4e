/*
 * Kotlin zero-argument function that builds the real-name dialog's view binding. It inflates the
 * layout with the application-wide context from AppGlobals. Its shared INSTANCE is the initializer
 * for RealNameDialog's lazy binding.
 */
package app.realname;

import android.view.LayoutInflater;

import com.va.realname.databinding.DialogRealNameBinding;

import app.extensions.AppGlobals;
import app.extensions.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogRealNameBinding> implements Function0<DialogRealNameBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @NotNull
    @Override
    public DialogRealNameBinding invoke() {
        // Uses the application context rather than a dialog or activity context, so views inflate
        // outside any activity theme.
        LayoutInflater layoutInflater = ExtensionsKt.getLayoutInflater(AppGlobals.INSTANCE.getApp());
        return DialogRealNameBinding.inflate(layoutInflater);
    }
}
