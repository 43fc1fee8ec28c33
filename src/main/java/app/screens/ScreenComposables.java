/*
 * Runs every shared screen body through one Function2 class, where the caseIndex fixed at
 * construction picks what invoke emits. The static instances feed the lambda holder classes, and
 * the wrapping cases hand those holders back to AppTheme or ScreenSurface. Control can therefore
 * pass from one index to another through a holder: case 1 passes dialogLambda, which runs case 0
 * inside the theme. Every path, skipped or not, returns Unit.INSTANCE, and no state is kept
 * between calls besides the fixed index.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.AppOpenManager;


import app.ui.support.AppHelpers;


import app.theme.AppThemeKt;

/** Shared composable bodies; the case index picks a screen content, its surface or its theme wrapper. */
public final class ScreenComposables implements Function2 {
    /**
     * Each instance is built once at class load with a fixed index. DialogLambdas, TopBarLambdas,
     * ListLambdas and CardLambdas wrap composableZero through composableEight, so those holders
     * and this class share the same objects.
     */
    public static final ScreenComposables composableZero = new ScreenComposables(0);
    public static final ScreenComposables composableOne = new ScreenComposables(1);
    public static final ScreenComposables composableTwo = new ScreenComposables(2);
    public static final ScreenComposables composableThree = new ScreenComposables(3);
    public static final ScreenComposables composableFour = new ScreenComposables(4);
    public static final ScreenComposables composableFive = new ScreenComposables(5);
    public static final ScreenComposables composableSix = new ScreenComposables(6);
    public static final ScreenComposables composableSeven = new ScreenComposables(7);
    public static final ScreenComposables composableEight = new ScreenComposables(8);
    public static final ScreenComposables composableNine = new ScreenComposables(9);
    public static final ScreenComposables composableTen = new ScreenComposables(10);
    public static final ScreenComposables composableEleven = new ScreenComposables(11);
    public static final ScreenComposables composableTwelve = new ScreenComposables(12);
    public static final ScreenComposables composableThirteen = new ScreenComposables(13);
    public static final ScreenComposables composableFourteen = new ScreenComposables(14);
    /**
     * Index 15 has no case label, so this instance runs the default branch.
     */
    public static final ScreenComposables composableFifteen = new ScreenComposables(15);

    /**
     * Set once by the constructor and read by invoke on every call to choose a branch. Any value
     * outside 0 to 14 goes to the default.
     */
    public final int caseIndex;

    public ScreenComposables(int caseIndex) { this.caseIndex = caseIndex; }

    /**
     * The first argument must be a Composer and the second a Number carrying change flags. Both
     * are cast without checks inside each case, so other types throw ClassCastException before
     * anything is emitted.
     */
    @Override
    public final Object invoke(Object composable, Object changed) {

        // Cases 0, 2, 5, 7, 9, 12 and 14 emit content directly. The others wrap a lambda in
        // AppTheme.Theme or ScreenSurface. Index 15 and any index outside 0 to 14 take the default
        // case.
        switch (caseIndex) {
            case 0:
                // Every case first checks whether the low two bits of the second argument equal 2
                // and getSkipping() is true. In that case only skipToGroupEnd() runs and nothing is
                // emitted.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // The literal 0 is passed as the callee's flags instead of the incoming value,
                    // so the callee receives no change information from this call.
                    AppHelpers.dataSafetyScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // dialogLambda runs composableZero, so this case nests the data safety content
                    // directly in the theme, with no ScreenSurface layer. Both booleans are false,
                    // and the last argument is the same 384 that every AppTheme call in this class
                    // passes.
                    AppThemeKt.AppTheme(false, false, DialogLambdas.dialogLambda, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
            case 2:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // The case 2 content is reached on its own and also through cases 3 and 4 by
                    // way of the TopBarLambdas holders.
                    AppOpenManager.feedbackScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 3:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final Composer composer = (Composer) composable;
                    // topBarLambda runs composableTwo, so the case 2 content is placed inside
                    // ScreenSurface here.
                    ScreenSurfaceKt.ScreenSurface(TopBarLambdas.topBarLambda, ((Composer) composable), 0);
                }

                return Unit.INSTANCE;
            case 4:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // topBarLambdaAlt runs composableThree, giving the nesting theme, then
                    // ScreenSurface, then the case 2 content.
                    AppThemeKt.AppTheme(false, false, TopBarLambdas.topBarLambdaAlt, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
            case 5:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // This call is also reached from case 6 through listLambda, so a change here
                    // also alters what case 6 shows.
                    AppOpenManager.lteHelpScreen(((Composer) composable), 0);

                }
                return Unit.INSTANCE;
            case 6:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // listLambda runs composableFive, so the theme wraps the case 5 content
                    // directly, with no ScreenSurface layer.
                    AppThemeKt.AppTheme(false, false, ListLambdas.listLambda, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
            case 7:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    AppOpenManager.privacyPolicyScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 8:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final Composer composer = (Composer) composable;
                    // cardLambda runs composableSeven, placing the case 7 content inside
                    // ScreenSurface.
                    ScreenSurfaceKt.ScreenSurface(CardLambdas.cardLambda, ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 9:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // This is the same privacyPolicyScreen call as case 7, with the same
                    // arguments, so indexes 7 and 9 emit the same content.
                    AppOpenManager.privacyPolicyScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 10:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final Composer composer = (Composer) composable;
                    // The surface content here is StyleDefaults.primary rather than one of the
                    // holder lambdas built from this class's instances.
                    ScreenSurfaceKt.ScreenSurface(StyleDefaults.primary, ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 11:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // Case 11 hands StyleDefaults.secondary to the theme with the same false,
                    // false and 384 arguments as cases 1, 4 and 6.
                    AppThemeKt.AppTheme(false, false, StyleDefaults.secondary, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
            case 12:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // usagePolicyScreen gets 0 as its flags, like every other direct-content call
                    // in this class.
                    AppOpenManager.usagePolicyScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 13:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // Case 13 themes IconStyles.primary, and no ScreenSurface layer is added here.
                    AppThemeKt.AppTheme(false, false, IconStyles.primary, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
            case 14:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // Case 14 is the last labelled case, so any higher index goes to the default.
                    AppOpenManager.signalGuideScreen(((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            default:
                // Negative indexes land here too, since the switch does no range check. They get
                // the same theme call as index 15.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // ChipStyles.primary is the theme content for every index that reaches this
                    // branch.
                    AppThemeKt.AppTheme(false, false, ChipStyles.primary, ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
