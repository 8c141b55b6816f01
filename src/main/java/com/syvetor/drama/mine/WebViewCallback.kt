package com.syvetor.drama.mine

import unnamed.WebCallback

/** What the mine page's web view tells its host: nothing more than the page holder keeps. */
class WebViewCallback : WebCallback
