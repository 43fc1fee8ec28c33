package language

/** A language of the language screen: its name, id, code and flag drawable. */
class Language(val name: String, val id: Int, val code: String, val iconRes: Int)
