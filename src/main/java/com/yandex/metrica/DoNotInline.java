/*
 * Marks a class whose methods the code shrinker is not to inline.
 */
package com.yandex.metrica;

public @interface DoNotInline {
}
