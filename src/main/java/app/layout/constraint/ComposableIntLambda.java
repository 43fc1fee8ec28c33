/*
 * Re-invokes BackPressedHelper.ColoredContent with the stored value when called with a Composer.
 */
package app.layout.constraint;

import app.compose.Composer;
import app.compose.ComposerHelper;
import app.settings.BackPressedHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIntLambda implements Function2 {
	public final long value;
	public final int param;

	public ComposableIntLambda(int param, long value) {
		this.value = value;
		this.param = param;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		final Composer composer = (Composer) p0;
		((Integer) p1).intValue();
		// The Integer argument is unboxed but unused; the stored param with its low bit set is
		// what gets passed on.
		BackPressedHelper.ColoredContent(this.value, composer, ComposerHelper.updateChangedFlags(this.param | 1));
		return Unit.INSTANCE;
	}
}
