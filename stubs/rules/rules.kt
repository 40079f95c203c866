// Stand-in for a rule engine's rule registry, as the package rules.
package rules

fun interface Rule {
    fun matches(): Boolean
}

class Registry(private val rules: List<Rule>, private val blocked: Set<Int>) {
    fun isBlocked(index: Int): Boolean = index in blocked

    fun ruleAt(index: Int): Rule = rules[index]
}
