/*
 * Function2 taking a Composer and an Integer that re-invokes one of eight composable screens
 * chosen by caseSwitchVar. Each call passes the stored param, with its low bit set, through
 * ComposerHelper.updateChangedFlags, and ignores the Integer argument.
 */
package app.layout.constraint;

import app.ads.AppOpenManager;
import app.compose.Composer;
import app.compose.ComposerHelper;
import app.settings.BackPressedHelper;
import app.speedtest.ui.AppIcons;
import app.ui.ThemeScreens;
import app.ui.support.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
	public final int caseSwitchVar;
	public final int param;

	/**
	 * The first argument is the flags value and the second the case, the reverse of the field
	 * order.
	 */
	public ComposableInvoker2(int param, int caseValue) {
		this.caseSwitchVar = caseValue;
		this.param = param;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Composer composer = (Composer) p0;
		((Integer) p1).intValue();
		// Cases 0 to 6 pick back-pressed content, data safety, splash, ad, icons, theme and exit
		// screens; any other value shows LoadingScreen.
		switch (caseSwitchVar) {
			case 0:
				BackPressedHelper.Content(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 1:
				AppHelpers.DataSafetyContent(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 2:
				AppOpenManager.SplashScreen(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 3:
				AppOpenManager.AdScreen(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 4:
				AppIcons.IconContent(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 5:
				ThemeScreens.ThemeContent(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			case 6:
				AppOpenManager.ExitScreen(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
			default:
				AppOpenManager.LoadingScreen(ComposerHelper.updateChangedFlags(this.param | 1), composer);
				return Unit.INSTANCE;
		}
	}
}
