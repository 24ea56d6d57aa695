package vip.toda.piper.auth.web.client

/**
 * User
 * 代表一个线程中的用户。
 *
 */
class User(
	val userName: String,
	val workContext: WorkContext
)
