package com.meltarix.portal.magazine.push

import com.meltarix.portal.android.lib.moduleintegrator.module.Push

/** The news module's push handler: the module gets no news pushes of its own here. */
class MagazinePushHandler : Push
