package com.fentafen.bussys.jx; public class StartActivity extends android.app.Activity {}
