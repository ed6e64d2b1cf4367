package unnamed

/** The build's configured style/flavour decides every flag; with none configured each flag is off. */
object FeatureFlags {
    /** The configured style/flavour name. */
    var style: String = ""

    fun showGenericError() = style == "GenericError"
}
