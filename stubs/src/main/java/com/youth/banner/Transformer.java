/*
 * Stand-in for the banner library's page transformers (see Banner): only the default one is used.
 */
package com.youth.banner;

public enum Transformer {
    Default
}
