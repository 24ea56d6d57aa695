package vip.toda.piper.auth.web.client

import java.util.Date

/**
 * WorkContext
 * 工作环境相关的内容，包括轮值班组信息、班次信息、财务时间信息
 *
 */
class WorkContext(
	val shift: String,
	val team: String,
	val financialTime: Date
)
