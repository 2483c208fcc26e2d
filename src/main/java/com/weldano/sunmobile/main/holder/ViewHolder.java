/*
 * Empty abstract base type, visible only within this package.
 */
package com.weldano.sunmobile.main.holder;

abstract class ViewHolder {
}
