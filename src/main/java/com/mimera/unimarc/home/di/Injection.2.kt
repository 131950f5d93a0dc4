package com.mimera.unimarc.home.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bundles the home definitions into one Koin module to load at startup.
 */
val homeModule: Module = module(moduleDeclaration = homeModuleDeclaration)
