package page

/**
 * Marks the launch screen (SplashScreenActivity), the first page of a cold start.
 */
interface SplashPage
