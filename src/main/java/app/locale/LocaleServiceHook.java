/*
 * Hooks the "locale" binder service, obtained through the mirror's asInterface, so that calls to
 * four application-locale methods go through method hooks.
 */
package app.locale;

import app.hook.BinderServiceHook;

import app.hook.MethodHook;

import app.mirror.LocaleManagerMirror;

public class LocaleServiceHook extends BinderServiceHook
{
    public LocaleServiceHook() {
        super(LocaleManagerMirror.StubMirror.asInterface, "locale");
    }

    @Override
    public void addHooks() {
        // Keeps the hooks the base class registers before adding these four.
        super.addHooks();
        addMethodHook(new MethodHook("setApplicationLocales"));
        addMethodHook(new MethodHook("getApplicationLocales"));
        addMethodHook(new MethodHook("setOverrideLocaleConfig"));
        addMethodHook(new MethodHook("getOverrideLocaleConfig"));
    }
}
