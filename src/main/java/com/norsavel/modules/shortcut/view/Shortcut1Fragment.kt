package com.norsavel.modules.shortcut.view

/**
 * The green-channel tab, as ShortcutServiceImp names it: the same screen as ShortcutFragment.
 */
typealias Shortcut1Fragment = ShortcutFragment
