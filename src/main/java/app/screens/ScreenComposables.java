package app.screens;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import a.AppOpenManager;

import I2.BackPressedHelper;

import app.ui.support.AppHelpers;

import w0.StyleScreen;

import w3.AppTheme;

/** Shared composable bodies; the case index picks a screen content, its surface or its theme wrapper. */
public final class ScreenComposables implements Function2 {
    /**
     * There is one shared instance per case index from 0 to 15. The lambda holder classes read
     * these fields, so renumbering one changes which case those lambdas run.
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
    public static final ScreenComposables composableFifteen = new ScreenComposables(15);

    public final int caseIndex;

    public ScreenComposables(int caseIndex) { this.caseIndex = caseIndex; }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {

        // Cases 0, 2, 5, 7, 9, 12 and 14 emit content directly. The others wrap a lambda in
        // AppTheme.Theme or b1_2.a. Index 15 and any index outside 0 to 14 take the default case.
        switch (caseIndex) {
            case 0:
                // Every case first checks whether the low two bits of the second argument equal 2
                // and y() is true. In that case only N() runs and nothing is emitted.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppHelpers.DataSafetyContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    // DialogLambdas.dialogLambda runs composableZero, so this themes the case 0
                    // content.
                    AppTheme.Theme(false, false, DialogLambdas.dialogLambda, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
            case 2:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppOpenManager.TopBarContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            case 3:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final r_2 composer = ((r_2) composable);
                    // topBarLambda runs composableTwo, so the case 2 content is placed inside
                    // b1_2.a here.
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, TopBarLambdas.topBarLambda, ((r_2) (composable)), 12582918, 122);
                }

                return Unit.INSTANCE;
            case 4:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    // topBarLambdaAlt runs composableThree, giving the nesting theme, then b1_2.a,
                    // then the case 2 content.
                    AppTheme.Theme(false, false, TopBarLambdas.topBarLambdaAlt, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
            case 5:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppOpenManager.ListContent(0, ((r_2) (composable)));

                }
                return Unit.INSTANCE;
            case 6:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    // listLambda runs composableFive, so the theme wraps the case 5 content
                    // directly, with no b1_2.a layer.
                    AppTheme.Theme(false, false, ListLambdas.listLambda, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
            case 7:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    BackPressedHelper.CardContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            case 8:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final r_2 composer = ((r_2) composable);
                    // cardLambda runs composableSeven, placing the case 7 content inside b1_2.a.
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, CardLambdas.cardLambda, ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            case 9:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    StyleScreen.StyleContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            case 10:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final r_2 composer = ((r_2) composable);
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, StyleDefaults.primary, ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            case 11:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppTheme.Theme(false, false, StyleDefaults.secondary, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
            case 12:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppOpenManager.IconContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            case 13:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppTheme.Theme(false, false, IconStyles.primary, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
            case 14:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppOpenManager.ChipContent(0, ((r_2) (composable)));
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    AppTheme.Theme(false, false, ChipStyles.primary, ((r_2) composable), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
