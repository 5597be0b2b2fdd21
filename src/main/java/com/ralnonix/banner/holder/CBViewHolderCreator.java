/*
 * Factory that returns a new Holder for the banner to use.
 */
package com.ralnonix.banner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
