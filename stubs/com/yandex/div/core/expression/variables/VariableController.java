// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.core.expression.variables.VariableController: called members only.
package com.yandex.div.core.expression.variables;

public interface VariableController {
}
