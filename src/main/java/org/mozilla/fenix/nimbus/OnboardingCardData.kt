/*
 * Describes one onboarding card built from a Nimbus Variables object plus a Defaults record, where
 * each property takes the Nimbus value for its key and otherwise the matching default. The
 * secondary constructor accepts the defaults as separate arguments and uses NullVariables.instance
 * when no variables are passed. Text defaults are StringHolders that are turned into Strings with
 * the variables' context. The image default is a drawable id wrapped as a DrawableRes.
 * toJSONObject writes the resolved values back under the same keys used for lookup.
 */
package org.mozilla.fenix.nimbus

import jp.co.cydador.full.KAITO.R
import org.json.JSONObject
import org.mozilla.experiments.nimbus.DrawableRes
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

class OnboardingCardData constructor(
  val _variables: Variables,
  val _defaults: Defaults
): FMLObjectInterface {

    /**
     * linkText is the only nullable default, so a card can end up with no link text at all.
     */
    data class Defaults(
            val body: StringHolder,
            val cardType: OnboardingCardType,
            val enabled: Boolean,
            val imageRes: Int,
            val linkText: StringHolder?,
            val ordering: Int,
            val primaryButtonLabel: StringHolder,
            val secondaryButtonLabel: StringHolder,
            val title: StringHolder
    )

    // Flattened constructor taking each default as a separate argument.
    constructor(
        _variables: Variables = NullVariables.instance,
        body: StringHolder = StringHolder(null, ""),
        cardType: OnboardingCardType = OnboardingCardType.DEFAULT_BROWSER,
        enabled: Boolean = true,
        imageRes: Int = R.drawable.ic_onboarding_welcome,
        linkText: StringHolder? = null,
        ordering: Int = 0,
        primaryButtonLabel: StringHolder = StringHolder(null, ""),
        secondaryButtonLabel: StringHolder = StringHolder(null, ""),
        title: StringHolder = StringHolder(null, "")
    ): this(_variables, Defaults(body = body, cardType = cardType, enabled = enabled, imageRes = imageRes, linkText = linkText, ordering = ordering, primaryButtonLabel = primaryButtonLabel, secondaryButtonLabel = secondaryButtonLabel, title = title))

    companion object {}

    // Each variable has a lazy-loaded delegate
    // which picks first the value from Nimbus storage.
    // If not set, picks the default.
    val body: String by lazy {
        _variables.getText("body") ?:
                _defaults.body.toString(context = _variables.context)
    }

    val cardType: OnboardingCardType by lazy {
        // If the enumMap lookup finds no entry for the stored string, it yields null and the
        // default card type is used instead. For example, with the flattened constructor's
        // defaults, an unknown string gives DEFAULT_BROWSER.
        _variables.getString("card-type")?.let { value ->
            OnboardingCardType.enumMap[value]
        } ?:
                _defaults.cardType
    }

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?:
                _defaults.enabled
    }

    val imageRes: Res by lazy {
        // getImage reads the "image-res" key; when it yields nothing, the default
        // drawable id is wrapped in DrawableRes with the variables' context.
        _variables.getImage("image-res") ?:
                DrawableRes(_variables.context, _defaults.imageRes)
    }

    val linkText: String? by lazy {
        // The safe call keeps this null when Nimbus has no "link-text" and the default is null.
        _variables.getText("link-text") ?:
                _defaults.linkText?.toString(context = _variables.context)
    }

    val ordering: Int by lazy {
        _variables.getInt("ordering") ?:
                _defaults.ordering
    }

    val primaryButtonLabel: String by lazy {
        _variables.getText("primary-button-label") ?:
                _defaults.primaryButtonLabel.toString(context = _variables.context)
    }

    val secondaryButtonLabel: String by lazy {
        _variables.getText("secondary-button-label") ?:
                _defaults.secondaryButtonLabel.toString(context = _variables.context)
    }

    val title: String by lazy {
        _variables.getText("title") ?:
                _defaults.title.toString(context = _variables.context)
    }

    /**
     * The image is written as its resourceName rather than as the Res object or the drawable id.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
        "body" to body,
        "card-type" to when (cardType) {
            // This when has one branch per card type, mapping each back to the string key it is
            // read from, so a new card type needs a matching branch here.
            OnboardingCardType.ADD_SEARCH_WIDGET -> "add-search-widget"
            OnboardingCardType.DEFAULT_BROWSER -> "default-browser"
            OnboardingCardType.NOTIFICATION_PERMISSION -> "notification-permission"
            OnboardingCardType.SYNC_SIGN_IN -> "sync-sign-in"
        },
        "enabled" to enabled,
        "image-res" to imageRes.resourceName,
        "link-text" to linkText,
        "ordering" to ordering,
        "primary-button-label" to primaryButtonLabel,
        "secondary-button-label" to secondaryButtonLabel,
        "title" to title
    ))
}
