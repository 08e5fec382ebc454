// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.core.expression.ExpressionsRuntimeProvider: called members only.
package com.yandex.div.core.expression;

import com.yandex.div.core.expression.variables.VariableController;

public class ExpressionsRuntimeProvider {
    public static Object a(VariableController controller, String name) {
        return null;
    }

    public static Object c(VariableController controller, String name) {
        return null;
    }
}
