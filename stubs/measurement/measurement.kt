// Stand-in for the measurement (attribution reporting) client around the platform MeasurementManager.
package measurement

import android.adservices.measurement.MeasurementManager

class MeasurementClient(@JvmField val manager: MeasurementManager)
