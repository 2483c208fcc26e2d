package com.weldano.sunmobile.utils.widget.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each page of a ConvenientBanner.
 *
 * @param <H> the holder type
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
