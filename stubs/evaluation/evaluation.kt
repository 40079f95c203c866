// Stand-in for a rule engine's evaluator, as the package evaluation: it keeps the last match.
package evaluation

class Evaluator {
    @JvmField
    var matched = false
}
