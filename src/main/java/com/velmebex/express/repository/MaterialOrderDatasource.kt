package com.velmebex.express.repository

import retrofit2.n0_2

class MaterialOrderDatasource(@JvmField val retrofit: n0_2) {}
