/*
 * Builds the splash activity's Compose content, with a mode set at construction deciding whether
 * an instance draws the splash or wraps an inner instance. The innermost branch remembers an
 * action bound to the activity and gives it, with the view model, to one splash helper. It then
 * draws a second splash screen from the same view model. Outer branches create their inner
 * instance during composition and share one activity.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel;

import app.theme.AppThemeKt;
import app.theme.ScreenSurfaceKt;
import app.ui.ActionRunner;
import app.ui.support.AppHelpers;
import app.speedtest.ui2.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 draws the splash
 * content.
 */
public final class SplashScreenContent implements Function2 {
    public final int mode;
    public final SplashActivity activity;

    public SplashScreenContent(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Only low bits equal to 2 together with getSkipping() returning true lead to
                // skipToGroupEnd(); any other int emits the splash.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    SplashViewModel viewModel = splashActivity.getViewModel();
                    // Reuse the remembered action unless the activity instance changed
                    composerImpl.startReplaceGroup(804072337);
                    // changedInstance compares by identity with the value stored last time, so a
                    // recreated activity object counts as changed even if it is equal to the old
                    // one.
                    boolean activityChanged = composerImpl.changedInstance(splashActivity);
                    Object remembered = composerImpl.rememberedValue();
                    // On the first pass the slot holds the Empty marker, so the action is created
                    // once and stored; later passes reuse it.
                    if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                        // The action holds the activity, so a new activity must replace it;
                        // otherwise the action would keep a reference to the old one.
                        remembered = new ActionRunner(11, splashActivity);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The cast holds because this slot only ever stores the ActionRunner created
                    // above.
                    Function0 action = (Function0) remembered;
                    // Pairs with the startReplaceGroup(804072337) call above; keep the remembered
                    // lookup between the two.
                    composerImpl.endReplaceGroup();
                    // Receives the view model read before the group, while the call below fetches
                    // it from the activity again.
                    AppHelpers.splashScreen(viewModel, action, composerImpl, 0);
                    ScreenHelpers.SplashScreen(splashActivity.getViewModel(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-351911992, true, new SplashScreenContent(splashActivity, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    // Modes above 1 all take this branch.
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1304607917, true, new SplashScreenContent(splashActivity, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
