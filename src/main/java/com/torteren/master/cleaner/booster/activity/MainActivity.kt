package com.torteren.master.cleaner.booster.activity

import base.BaseActivity
import com.torteren.master.cleaner.booster.R

class MainActivity : BaseActivity(R.layout.activity_main)
