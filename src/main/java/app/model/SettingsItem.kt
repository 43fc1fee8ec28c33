package app.model

/** A row of the settings list or a tile of the home grid: its title and icon drawable. */
class SettingsItem(val title: String, val icon: Int)
