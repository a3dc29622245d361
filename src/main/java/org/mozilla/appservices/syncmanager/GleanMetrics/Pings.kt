package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.private_.NoReasonCodes
import mozilla.telemetry.glean.private_.PingType

/**
 * The custom pings of the sync manager.
 */
public object Pings {
  /**
   * Ping for addresses sync.
   */
      val addressesSync = PingType<NoReasonCodes>(
      name = "addresses-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * Ping for bookmarks sync.
   */
      val bookmarksSync = PingType<NoReasonCodes>(
      name = "bookmarks-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * Ping for credit cards sync.
   */
      val creditcardsSync = PingType<NoReasonCodes>(
      name = "creditcards-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * Ping for history sync.
   */
      val historySync = PingType<NoReasonCodes>(
      name = "history-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * Ping for logins sync.
   */
      val loginsSync = PingType<NoReasonCodes>(
      name = "logins-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * The general sync ping.
   */
      val sync = PingType<NoReasonCodes>(
      name = "sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
  /**
   * Ping for tabs sync.
   */
      val tabsSync = PingType<NoReasonCodes>(
      name = "tabs-sync",
      includeClientId = false,
      sendIfEmpty = false,
      reasonCodes = listOf()
      )
}
