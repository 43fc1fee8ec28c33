/*
 * When invoked, stores effect as permissionState's launcher and returns a LauncherDisposable bound
 * to that state and id. The argument is ignored.
 */
package app.ui.state

import T.K_2

class DisposableEffectLambda(
    val permissionState: PermissionState,
    val effect: d.e_2,
    val id: Int
) : (K_2) -> Any {
    override fun invoke(p1: K_2): Any =
        permissionState.let { permissionState ->
            effect.also { effect ->
                permissionState.launcher = effect
            }
            LauncherDisposable(permissionState, id)
        }
}
