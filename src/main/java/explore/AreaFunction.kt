/*
 * Callback reporting the code and name of a tapped area category.
 */
package explore

interface AreaFunction {
    fun onAreaSelected(code: Long, name: String)
}
