// Stands for the R8-shortened member names that the decompiled code calls on jsoup's Element and Document (a
// minified build renamed them); each extension hands on to the real member.
@file:JvmName("ElementR8")

package org.jsoup.nodes

import org.jsoup.select.Elements

/** select(cssQuery) */
fun Element.U(cssQuery: String): Elements = select(cssQuery)

/** getElementsByTag(tagName) */
fun Element.Y(tagName: String): Elements = getElementsByTag(tagName)

/** attr(key, value) */
fun Element.Q(attributeKey: String, attributeValue: String): Element = attr(attributeKey, attributeValue)
