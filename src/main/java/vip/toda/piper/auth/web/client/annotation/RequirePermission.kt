/*
 * Marks a handler method with permission names, repeatable and readable at runtime.
 */
package vip.toda.piper.auth.web.client.annotation

@Target(AnnotationTarget.FUNCTION)
@Repeatable
@Retention(AnnotationRetention.RUNTIME)
annotation class RequirePermission(
	vararg val value: String
)
