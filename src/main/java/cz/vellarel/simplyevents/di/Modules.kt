package cz.vellarel.simplyevents.di

import org.koin.dsl.module

/**
 * Application-wide Koin module. It currently declares no registrations.
 */
val appModule = module {
}
