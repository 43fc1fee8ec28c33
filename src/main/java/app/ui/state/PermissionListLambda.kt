/*
 * Evaluates the PermissionGroupState chosen by id. Id 0 reports whether all permissions are
 * granted (true for an empty list) or none are revoked, id 1 lists the ungranted ones, and other
 * ids test n8.b_2.A on any status.
 */
package app.ui.state

class PermissionListLambda(
    val state: PermissionGroupState,
    val id: Int
) : () -> Any {
    override fun invoke(): Any =
        when(id) {
            0 -> state.permissions.all { state -> state.status == AccessGranted } ||
                state.revokedPermissions.value.isEmpty()
            1 -> state.permissions.filterNot { state -> state.status == AccessGranted }
            else -> state.permissions.any { state -> n8.b_2.A(state.status) }
        }
}
