package vip.toda.piper.data.entity

import java.util.Date

/**
 * TodaUserOnline
 * 在线用户表toda_user_online的一行，由Auth服务在登录时写入
 *
 */
class TodaUserOnline(
	var atoken: String = "",
	var name: String = "",
	var shift: String = "",
	var team: String = "",
	var financialtime: Date = Date()
)
