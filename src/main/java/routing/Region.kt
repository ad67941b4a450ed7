package routing

// Region that NativeLoader.resolveRegion picks from a country code or a connect-dr* host
enum class Region { DEFAULT, CHINA, RUSSIA, GERMANY, SINGAPORE }
