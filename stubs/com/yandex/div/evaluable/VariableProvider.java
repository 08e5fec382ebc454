// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.evaluable.VariableProvider: called members only.
package com.yandex.div.evaluable;

public interface VariableProvider {
    Object get(String name);
}
