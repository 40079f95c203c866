// Stand-in for the purchases SDK's error dialog shown when a test store key is used in a release build.
package com.revenuecat.purchases

import android.app.Activity

class SimulatedStoreErrorDialogActivity : Activity()
