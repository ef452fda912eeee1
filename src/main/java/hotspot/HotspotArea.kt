package hotspot

import android.graphics.RectF

/**
 * One tap area of a page. rect is given in fractions (0..1) of the page's content width and
 * height, so it holds whatever size the page is laid out at; onClick runs when a tap lands in it.
 */
class HotspotArea(val rect: RectF, val onClick: () -> Unit)
